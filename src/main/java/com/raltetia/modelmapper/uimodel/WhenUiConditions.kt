package com.raltetia.modelmapper.uimodel

/**
 * The UI side of the schema's when-conditions, one constant per network constant.
 */
enum class BooleanWhenUiCondition { IsTrue, IsFalse }

enum class EqualityWhenUiCondition { Is, IsNot }

enum class OrderableWhenUiCondition { Is, IsNot, IsBelow, IsAbove }

enum class ExistenceWhenUiCondition { Exists, NotExists }
