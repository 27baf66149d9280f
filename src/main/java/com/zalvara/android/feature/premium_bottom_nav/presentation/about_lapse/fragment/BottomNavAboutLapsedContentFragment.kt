/*
 * Shows the premium bottom-nav content for a membership that is about to lapse or has lapsed.
 * newInstance puts the PremiumBottomNavData into the arguments, onCreate runs injection, and
 * onViewCreated sets up the list and then, when getPremiumData returns data, fills the large
 * header and the compact top bar from it. Both bars build a title whose day count is colored
 * red_14. The compact bar's action button tracks an analytics event and then launches either the
 * renew or the plans flow, picked by membership type, through the navigation use case.
 */
package com.zalvara.android.feature.premium_bottom_nav.presentation.about_lapse.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import buildSpan
import com.zalvara.android.databinding.PremiumBottomNavContentBinding
import com.zalvara.android.di.AppInjector
import com.zalvara.android.features.premium.bottomnav.base.mvi.BottomNavEvent
import com.zalvara.android.features.premium.bottomnav.base.mvi.BottomNavState
import com.zalvara.android.feature.premium_bottom_nav.constants.MembershipType
import com.zalvara.android.feature.premium_bottom_nav.constants.PremiumBottomNavCTA
import com.zalvara.android.feature.premium_bottom_nav.data.models.PremiumBottomNavData
import com.zalvara.android.feature.premium_bottom_nav.presentation.base.fragment.BasePremiumBottomNavContentChildFragment
import com.zalvara.android.feature.premium_bottom_nav.usecase.get_premium_bottom_nav_payment_referral.RequestDTO
import com.zalvara.android.images.ImageLoader
import com.zalvara.android.utils.extensions.dpToPx
import com.elnoro.android.R

class BottomNavAboutLapsedContentFragment : BasePremiumBottomNavContentChildFragment<PremiumBottomNavContentBinding>() {

    override val layoutId: Int = R.layout.fragment_premium_bottom_nav_about_lapsed


    private fun setupInjection() {
        AppInjector.getInstance().inject(this)
    }

    companion object {
        fun newInstance(premiumBottomNavData: PremiumBottomNavData): BottomNavAboutLapsedContentFragment {
            val fragment = BottomNavAboutLapsedContentFragment()
            val bundle = Bundle()
            // The data travels as a Parcelable in the fragment arguments, so it is restored with
            // the fragment when the system recreates it.
            bundle.putParcelable("ONE_TOUCH_PREMIUM_DATA", premiumBottomNavData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onViewCreated, so anything injected is in place by
        // the time the views are bound.
        setupInjection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStateChanged(state: BottomNavState) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onEvent(event: BottomNavEvent) {

    }


    private fun bindTopBar(data: PremiumBottomNavData) {
        binding.compactTopbar.actionButton.setOnClickListener {
            // Only MembershipType.Other gets the Renew CTA; every other type goes to ViewPlans,
            // and each branch sends its own analytics payload before navigating.
            when (data.membershipType) {
                MembershipType.Other -> {
                    analytics.track(
                        eventName = "module_premium_bottom_nav",
                        eventPayLoad = "renew_now_second_header"
                    )
                    launchRenew(getNavigationUseCase().invoke(RequestDTO(data.userType, data.membershipType, PremiumBottomNavCTA.Renew)))
                }
                else -> {
                    analytics.track(
                        eventName = "module_premium_bottom_nav",
                        eventPayLoad = "view_plans_second_header"
                    )
                    launchPlans(getNavigationUseCase().invoke(RequestDTO(data.userType, data.membershipType, PremiumBottomNavCTA.ViewPlans)))
                }
            }
        }
        binding.compactTopbar.bind(data.membershipType)
        // The subtext appears only when the discount text has a non-whitespace character;
        // otherwise its visibility stays as set in the layout.
        if (data.membershipData.discountText.isBlank().not()){
            binding.compactTopbar.tvOfferSubtext.text = data.membershipData.discountText
            binding.compactTopbar.tvOfferSubtext.visibility = View.VISIBLE
        }
        // With name Gold and renewalDays 3 this gives "Your Gold Membership expires in 3 days!",
        // and with 1 it gives "... in 1 day!". With 0 the " in " is skipped, and the leading space
        // of " Today!" keeps the words apart. Only the text inside color is red.
        binding.compactTopbar.tvTitle.text = buildSpan {
            append("Your ${data.membershipData.name} Membership expires")
            if(data.membershipData.renewalDays>0){
                append(" in ")
            }
            color(ResourcesCompat.getColor(resources,R.color.red_14,null)){
                when (data.membershipData.renewalDays) {
                    0->appendStyled(" Today!")
                    1->appendStyled("${data.membershipData.renewalDays} day!")
                    else->appendStyled("${data.membershipData.renewalDays} days!")
                }
            }
        }.build()
    }

    private fun bindHeader(data: PremiumBottomNavData) {
        // This uses the same day-count rule as the compact title, but with a fixed "Premium" label
        // and a trailing " Renew Now!" outside the red span.
        binding.topbar.tvTitle.text=buildSpan {
            append("Your Premium Membership expires")
            if(data.membershipData.renewalDays>0){
                append(" in ")
            }
            color(ResourcesCompat.getColor(resources,R.color.red_14,null)){
                when (data.membershipData.renewalDays) {
                    0->appendStyled(" Today!")
                    1->appendStyled("${data.membershipData.renewalDays} day!")
                    else->appendStyled("${data.membershipData.renewalDays} days!")
                }
            }
            append(" Renew Now!")
        }.build()
        // The image card is shown only when there is a header image string; otherwise it keeps its
        // layout visibility.
        if(data.headerImage.isNotEmpty()){
            binding.topbar.cardView4.visibility = View.VISIBLE
            ImageLoader.load(binding.topbar.ivTopHeader, data.headerImage)
        }
    }

    private fun setupViews() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = createAdapter()
            addItemDecoration(ItemSpacingDecoration())
        }

        // Without premium data, both bars stay as they were inflated from the layout.
        getPremiumData()?.let { premiumData ->
            bindHeader(premiumData)
            bindTopBar(premiumData)
        }
    }

    /**
     * The first row gets 8dp above and 20dp below, and every later row gets 20dp on both sides.
     * Because adjacent offsets add up, the gap between any two rows is 40dp.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // The position is NO_POSITION while a view has no adapter position, and then the
            // offsets are left as the superclass set them.
            if (position == RecyclerView.NO_POSITION) return
            when (position) {
                0 -> {
                    outRect.top = parent.dpToPx(8f)
                    outRect.bottom = parent.dpToPx(20f)
                }
                else -> {
                    outRect.top = parent.dpToPx(20f)
                    outRect.bottom = parent.dpToPx(20f)
                }
            }
        }
    }

}
