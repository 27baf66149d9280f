/*
 * Implements the premium bottom navigation repository using stored member preferences, a user-type
 * use case and two network APIs. The user type comes from the stored premium status plus a renewal
 * flag. VIP renewal posts a lead built from the member login and turns every incomplete or
 * non-successful response into false. One-touch premium data goes from the bottom nav API through
 * the model wrapper and is then enriched with booster data by fetchZalvaraCaresData before it is
 * emitted.
 */
package com.zalvara.android.feature.premium_bottom_nav.data

import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.preference.PreferenceUtil
import com.zalvara.android.data.preference.memberLogin
import com.zalvara.android.feature.common.shaadicares.data.network.api.ZalvaraCaresBoosterApi
import com.zalvara.android.feature.premium_bottom_nav.constants.UserType
import com.zalvara.android.feature.premium_bottom_nav.data.api.PremiumBottomNavApi
import com.zalvara.android.feature.premium_bottom_nav.data.mapper.PremiumBottomNavModelWrapper
import com.zalvara.android.feature.premium_bottom_nav.data.models.PremiumBottomNavData
import com.zalvara.android.feature.premium_bottom_nav.data.network.model.vip.request.Data
import com.zalvara.android.feature.premium_bottom_nav.data.network.model.vip.request.RenewalLead
import com.zalvara.android.feature.premium_bottom_nav.data.network.model.vip.request.VIPRenewalRequestModel
import com.zalvara.android.feature.premium_bottom_nav.domain.usecase.UserTypeParamsModel
import com.zalvara.android.feature.premium_bottom_nav.domain.usecase.UserTypeUseCase
import com.zalvara.android.model.PaymentReferralModel
import com.shaaditech.helpers.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class PremiumBottomNavRepositoryImpl(
    private val prefsHelper: AppPreferenceHelper,
    private val preferenceUtil: PreferenceUtil,
    private val getUserType: UserTypeUseCase,
    private val bottomNavApiLayer: PremiumBottomNavApi,
    private val zalvaraCaresBoosterAPIKt: ZalvaraCaresBoosterApi,
    private val premiumBottomNavModelWrapper: PremiumBottomNavModelWrapper
) : PremiumBottomNavRepository {

    /**
     * Inside this body, getUserType names the injected UserTypeUseCase property, not this method.
     * Premium requires the stored status to be exactly the string "true", so a value such as
     * "True" counts as non-premium.
     */
    override suspend fun getUserType(): UserType {
        val memberInfo = prefsHelper.getMemberInfo()
        return getUserType.execute(
            UserTypeParamsModel("true" == memberInfo.premiumStatus,
                preferenceUtil.getBooleanPreference("is_renew_membership"))
        )
    }

    override suspend fun requestVIPRenewal(): Boolean {
        // The member login is wrapped in a RenewalLead and tagged with the "renewal-lead" request
        // type.
        val vipRenewalRequestModel = VIPRenewalRequestModel(
            Data(
                RenewalLead(
                    prefsHelper.memberLogin
                ),
                "renewal-lead"
            )
        )
        val response = bottomNavApiLayer.requestVIPRenewal(vipRenewalRequestModel)
        // True needs all three checks to pass: the response has data, it is a Success, and its
        // nested renewalLead has actionStatus true. A missing lead, a null actionStatus or a
        // non-Success response that still carries data all give false.
        return response.data?.let {
            if (response is Success<*>) {
                it.data.renewalLead?.let { renewalLead ->
                    renewalLead.actionStatus ?: false
                } ?: false
            } else {
                false
            }
        } ?: run {
            false
        }
    }

    /**
     * This is a cold flow, so each collection repeats the API call and, unless that call throws,
     * emits a single value: the enriched data or null.
     */
    override fun getOneTouchPremiumData(
        paymentReferral: String,
        model: PaymentReferralModel?
    ): Flow<PremiumBottomNavData?> = flow {
        val response = bottomNavApiLayer.getOneTouchPremiumData(paymentReferral, model)
        val result = response.data
        result?.let {
            if (response is Success<*>) {
                // A mapping or ZalvaraCares fetch failure becomes a single null emission instead of
                // an exception.
                try {
                    val data = premiumBottomNavModelWrapper.toPremiumBottomNavData(it.data)
                    emit(fetchZalvaraCaresData(data))
                } catch (exception: Exception) {
                    emit(null)
                }
            } else {
                emit(null)
            }
        } ?: emit(null)
    }

    /**
     * Public, though not part of the interface. When there is no discount code, an empty params
     * map is still sent, so the booster request is made every time.
     */
    suspend fun fetchZalvaraCaresData(model: PremiumBottomNavData): PremiumBottomNavData {
        val params = mutableMapOf<String, String>()
        // Discount and country are only sent when a discount code is present
        if (model.membershipData.discountCode.isNotEmpty()) {
            params["discount_code"] = model.membershipData.discountCode
            params["country"] = prefsHelper.getMemberInfo().country
        }
        val response = zalvaraCaresBoosterAPIKt.getZalvaraCaresData(params)
        // Without booster data the model is returned unchanged, leaving zalvaraCareData as it was.
        return response.data?.let {
            model.copy(zalvaraCareData = it)
        } ?: model
    }
}
