/*
 * Immutable bundle of the partner app's, device's and SDK versions and identifiers; both mParticle
 * version fields may be null.
 */
package com.raltetia.core.models

data class PartnerAppConfig(
    val clientPackageName: String,
    val appVersion: String,
    val roktTagId: String,
    val frameworkType: String,
    val mParticleSdkVersion: String?,
    val mParticleKitVersion: String?,
    val osVersion: String,
    val roktSdkVersion: String,
    val dcuiVersion: String,
    val deviceName: String,
)
