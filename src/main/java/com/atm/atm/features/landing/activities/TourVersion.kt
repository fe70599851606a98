/*
 * Tour variants keyed by remote-config strings, converted by fromKey and toString.
 */
package com.atm.atm.features.landing.activities

sealed class TourVersion {
	object ControlTourVersion : TourVersion()
	object V1aTourVersion : TourVersion()
	object V1bTourVersion : TourVersion()
	object V2aTourVersion : TourVersion()
	object V2bTourVersion : TourVersion()

	/**
	 * Instance method, so callers go through an object; unmatched keys, "control" too, yield
	 * ControlTourVersion.
	 */
	fun fromKey(key: String): TourVersion = when (key) {
		"v2a" -> V2aTourVersion
		"v2b" -> V2bTourVersion
		"v1a" -> V1aTourVersion
		"v1b" -> V1bTourVersion
		else -> ControlTourVersion
	}

	/**
	 * Each result fed back to fromKey returns the same variant.
	 */
	override fun toString(): String = when (this) {
		ControlTourVersion -> "control"
		V1aTourVersion -> "v1a"
		V1bTourVersion -> "v1b"
		V2aTourVersion -> "v2a"
		V2bTourVersion -> "v2b"
	}

}
