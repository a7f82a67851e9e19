/*
 * Deserializes feed models polymorphically with Gson. It reads the concrete class name from the
 * object's "clazz" string field, loads that class, and hands the same JSON element back to the
 * context to deserialize as that class.
 */
package com.solvator.componentsocial.type

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * json解析自定义
 */
class FeedTypeAdapter<T : FeedBurryModel> : JsonDeserializer<T> {

    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        deserializationContext: JsonDeserializationContext?
    ): T {
        // A null element fails here with a NullPointerException, and a non-object element fails
        // when asJsonObject is called.
        val jsonObject = jsonElement!!.asJsonObject
        // If the "clazz" field is missing, the lookup yields null and asString then throws. Every
        // feed JSON object must carry this field.
        val clazz = jsonObject["clazz"].asString
        return deserializationContext!!.deserialize(jsonElement, loadClassByName(clazz))
    }

    /**
     * The class is loaded without being initialized, and a class that is not a FeedBurryModel is
     * rejected with a JsonParseException.
     */
    private fun loadClassByName(name: String):  Class<T> {
        try {
            val cls = Class.forName(name, false, javaClass.classLoader)
            if (!FeedBurryModel::class.java.isAssignableFrom(cls)) {
                throw JsonParseException("Not a feed model type: $name")
            }
            return cls as Class<T>
        } catch (e: ClassNotFoundException) {
            // Only ClassNotFoundException is wrapped, so a missing class surfaces to Gson callers
            // as the same JsonParseException type as the non-model rejection above.
            throw JsonParseException(e.message)
        }
    }
}
