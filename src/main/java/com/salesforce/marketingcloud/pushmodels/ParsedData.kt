/*
 * Source flags, destination flags and optional business unit id decoded from a context.
 */
package com.salesforce.marketingcloud.pushmodels

data class ParsedData(val source: Int, val destinations: Int, val buId: String?)
