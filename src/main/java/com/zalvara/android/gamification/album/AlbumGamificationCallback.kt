/*
 * Lets an implementing host receive an AlbumGamificationFragment instance to attach.
 */
package com.zalvara.android.gamification.album

import com.zalvara.android.feature.photo_album_gamification.presentation.fragment.AlbumGamificationFragment

interface AlbumGamificationCallback {

    fun attachFragment(fragment: AlbumGamificationFragment)
}
