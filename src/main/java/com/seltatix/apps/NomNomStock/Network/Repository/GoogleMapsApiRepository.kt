package com.seltatix.apps.NomNomStock.Network.Repository

/**
 * The address look-up repository that the address, sign-up and tracking view models are built
 * with. They keep it but make no calls through it yet, so it holds nothing.
 */
class GoogleMapsApiRepository
