/*
 * Maps each place filter object to a Places TypeFilter. The two address variants both give
 * ADDRESS, and the two region variants both give REGIONS; the getter recomputes the value on every
 * access.
 */
package com.atm.atm.features.invest.fragments

import com.google.android.libraries.places.api.model.TypeFilter

sealed class PlaceTypeFilter {
  val typeFilter: TypeFilter
    get() = when (this) {
      AddressFilter -> TypeFilter.ADDRESS
      CitiesFilter -> TypeFilter.CITIES
      RegionsFilter -> TypeFilter.REGIONS
      ExactAddressFilter -> TypeFilter.ADDRESS
      RegionsAltFilter -> TypeFilter.REGIONS
      else -> TypeFilter.ADDRESS
    }

  object AddressFilter: PlaceTypeFilter()
  object CitiesFilter: PlaceTypeFilter()
  object RegionsFilter: PlaceTypeFilter()
  object ExactAddressFilter: PlaceTypeFilter()
  object RegionsAltFilter: PlaceTypeFilter()
}
