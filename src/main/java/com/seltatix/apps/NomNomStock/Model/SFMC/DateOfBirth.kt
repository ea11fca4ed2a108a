package com.seltatix.apps.NomNomStock.Model.SFMC

import jc.c_2

/**
 * Parts stay strings; nothing here checks that they form a valid date.
 */
data class DateOfBirth(
    @c_2("day")
    var day: String,
    @c_2("month")
    var month: String,
    @c_2("year")
    var year: String
)
