/*
 * Holds a single mutable group id string as an event payload.
 */
package com.solvator.basiclib.event

class ChangeGroupEvent(var groupId: String)
