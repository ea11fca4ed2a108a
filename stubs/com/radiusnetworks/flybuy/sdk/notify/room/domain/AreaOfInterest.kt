// Stand-in for the notify part's area-of-interest record (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.notify.room.domain

/**
 * An area of a site, told apart by its beacon major.
 */
class AreaOfInterest(@JvmField val id: Int, @JvmField val beaconMajor: Int)
