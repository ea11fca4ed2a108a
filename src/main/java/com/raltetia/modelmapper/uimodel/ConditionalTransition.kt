package com.raltetia.modelmapper.uimodel

import di.c_2

/**
 * duration is a plain Int; no range or unit is enforced here.
 */
interface ConditionalTransition {
    val predicates: c_2
    val duration: Int
}
