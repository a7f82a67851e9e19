/*
 * Gives Gson a concrete TypeToken for deserializing a List<BlogFilesEntity>.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.data.objectbox.BlogFilesEntity
import com.google.gson.reflect.TypeToken

class SendLongBlogFilesListType : TypeToken<List<BlogFilesEntity>>()
