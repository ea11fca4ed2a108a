/*
 * Holds one shared Gson that maps fields to UpperCamelCase keys.
 */
package com.seltatix.apps.NomNomStock.Utils

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object JsonUtils {

    /**
     * For example, a field named userName reads and writes the JSON key UserName.
     */
    val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()

    /**
     * The reified TypeToken keeps generic arguments, so List<Foo> parses to Foo elements.
     */
    inline fun <reified T : Any> String.fromJson(): T =
        gson.fromJson(this, object : TypeToken<T>() {}.type)
}
