/*
 * An empty NavHostFragment subclass; it adds no behaviour of its own.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import androidx.navigation.fragment.NavHostFragment

class HandoffHost : NavHostFragment()
