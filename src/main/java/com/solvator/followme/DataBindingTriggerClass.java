/*
 * Empty class whose only content is the build-info annotation on it.
 */
package com.solvator.followme;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass { }
