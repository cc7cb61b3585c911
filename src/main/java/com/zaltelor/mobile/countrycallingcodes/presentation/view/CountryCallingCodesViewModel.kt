/*
 * Loads the calling codes, tracks the user's selected country and publishes a rebuilt list through
 * LiveData. A successful load stores the data and preselects the country that matches the given
 * code as the initial choice. Each later selection rebuilds the whole view data from those stored
 * values.
 */
package com.zaltelor.mobile.countrycallingcodes.presentation.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.countrycallingcodes.domain.data.CountryCallingCodeData
import com.zaltelor.mobile.countrycallingcodes.domain.data.CountryCallingCodesData
import com.zaltelor.mobile.countrycallingcodes.domain.usecase.GetCountryCallingCodesUseCase
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.model.CountryCallingCodeViewData
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.model.CountryCallingCodesViewData

class CountryCallingCodesViewModel(
  private val getCountryCallingCodesUseCase: GetCountryCallingCodesUseCase
) : DisposableViewModel() {

  private val viewDataState = MutableLiveData<Resource<CountryCallingCodesViewData>>()
  /**
   * Set only when a load succeeds. Building view data before that throws, so selectCountry must
   * follow a successful load.
   */
  private lateinit var loadedData: CountryCallingCodesData
  private var initialCountry: CountryCallingCodeViewData? = null
  var selectedCountry: CountryCallingCodeViewData? = null
  fun getViewData(): LiveData<Resource<CountryCallingCodesViewData>> = viewDataState

  /**
   * The label reads like "France (+33)". The item is marked selected when its name equals the
   * selected country's name, and its list index becomes its position.
   */
  private fun buildCountryItem(index: Int, data: CountryCallingCodeData) =
    CountryCallingCodeViewData(
      "${data.name} (+${data.code})",
      data.name,
      data.code,
      data.name == selectedCountry?.countryName,
      index
    )

  private fun toCountryItem(it: Pair<Int, CountryCallingCodeData>): CountryCallingCodeViewData =
    buildCountryItem(
      it.first,
      it.second
    )

  // Index and entry of the only country with this code; null when none or several match
  private fun findUniqueCountry(
    list: List<CountryCallingCodeData>,
    code: String
  ): Pair<Int, CountryCallingCodeData>? {
    return list
      .withIndex()
      .singleOrNull { item -> item.value.code == code }
      ?.let { (index, value) -> index to value }
  }

  private fun buildViewData(): CountryCallingCodesViewData {
    val items = loadedData.items.mapIndexed { i, data -> buildCountryItem(i, data) }
    val selectedIndex = selectedCountry?.position
    // Compares codes, not items: with an initial "44", picking "33" enables the button and picking
    // "44" again disables it. Two nulls also give false.
    val ctaEnabled = selectedCountry?.code != initialCountry?.code
    return CountryCallingCodesViewData(items, selectedIndex, ctaEnabled)
  }

  private fun publishViewData() {
    viewDataState.postValue(Resource.Data(buildViewData()))
  }

  fun selectCountry(country: CountryCallingCodeViewData) {
    selectedCountry = country
    publishViewData()
  }

  fun loadCountryCallingCodes(countryCode: String?) {
    getCountryCallingCodesUseCase
      .get()
      .doOnSubscribe { viewDataState.value = Resource.Loading() }
      .subscribe({
        loadedData = it
        // A null code, or a code that matches no country or several, leaves nothing preselected.
        selectedCountry = countryCode
          ?.let { code -> findUniqueCountry(it.items, code) }
          ?.let { value -> toCountryItem(value) }
        initialCountry = selectedCountry
        publishViewData()
      }, {
        // The original throwable is not passed on, so the screen only sees a generic error.
        viewDataState.postValue(Resource.Error(IllegalStateException()))
      })
      .bind()
  }
}
