/*
 * Parses "city||area" strings into city and area keys. toCityAreasKeys merges the areas of each
 * city into one CityAreasKey. toAreas keeps only the area part of each string.
 */
package com.quanelor.remotedatasource.refvalues.city

import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.CityKey
import com.quanelor.data.city.area.Area
import com.quanelor.data.city.area.AreaKey

class CityAreaRemoteEntityMapper {

  fun toCityAreasKeys(cityAreasKeys: List<String>): List<CityAreasKey> {
    // Areas are collected per CityKey, so merging relies on CityKey equality. mutableMapOf keeps
    // insertion order, so ["A||x", "B", "A||y"] gives A with [x, y] before B.
    val cityAreasKey = mutableMapOf<CityKey, MutableList<AreaKey>>()

    cityAreasKeys.forEach { cityAreaStringKey ->
      val cityAreasSplit = cityAreaStringKey.split("||")
      // Any string without exactly one separator, such as "A||x||y", takes only its first part as
      // a city key and adds no area of its own.
      val parsedKey = if (cityAreasSplit.size == 2)
        CityAreasKey(
          cityKey = CityKey(value = cityAreasSplit[0]),
          areaKeys = listOf(AreaKey(cityAreasSplit[1]))
        )
      else
        CityAreasKey(
          cityKey = CityKey(value = cityAreasSplit[0])
        )

      if (!cityAreasKey.containsKey(parsedKey.cityKey)) {
        cityAreasKey[parsedKey.cityKey] = mutableListOf()
      }

      cityAreasKey[parsedKey.cityKey]?.addAll(parsedKey.areaKeys)
    }

    return cityAreasKey.keys.map { cityKey ->
      CityAreasKey(
        cityKey = cityKey,
        areaKeys = cityAreasKey[cityKey]?.toList() ?: listOf()
      )
    }
  }

  fun toAreas(cityAreaKeys: List<String>): List<Area> =
    cityAreaKeys.fold(mutableListOf()) { cityAreas, cityAreaKey ->
      val cityAreasSplit = cityAreaKey.split("||")
      if (cityAreasSplit.size == 2)
        cityAreas.add(
          Area(
            key = AreaKey(value = cityAreasSplit[1])
          )
        )
      else
        cityAreas.add(
          Area(
            AreaKey(value = cityAreaKey),
            ""
          )
        )
      cityAreas
    }
}
