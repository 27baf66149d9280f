/*
 * Supplies a ViewPager with one page per banner. Each page loads its banner image from the path
 * and, on tap, calls onItemClick and then opens the banner's click URL in a Chrome custom tab.
 * Each page's root view is also the page object, which is why isViewFromObject compares the two
 * directly and destroyItem removes the object itself.
 */
package com.zalvara.android.feature.premium_bottom_nav.presentation.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zalvara.android.databinding.PremiumBannerItemBinding
import com.zalvara.android.feature.premium_bottom_nav.data.network.model.BannerDetail
import com.zalvara.android.images.ImageLoader
import com.zalvara.android.utils.ZalvaraUtils

class PremiumBottomNavBannerAdapter(private val bannerList:List<BannerDetail>,
                                     private val onItemClick:()->Unit ) : PagerAdapter(){




    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Objects that are not Views are ignored, since instantiateItem returns only views.
        if (`object` is View) container.removeView(`object`)
    }

    override fun getCount(): Int {
        return bannerList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bind = PremiumBannerItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        ImageLoader.load(bind.bannerImage,bannerList[position].path)
        bind.root.setOnClickListener{
            onItemClick()
            ZalvaraUtils.openInCustomChromeTab(container.context, bannerList[position].clickUrl)
        }
        container.addView(bind.root)
        return bind.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

}
