/*
 * Builds a Component whose single module is a CommonModule, given the same context and font map.
 */
package com.raltetia.core.di

import android.content.Context

class CommonComponent(val context: Context, val fontFilePathMap: Map<String, String>) :
    Component(listOf(CommonModule(context, fontFilePathMap)))
