/*
 * Builds Vzaar video and image URLs by placing the given id, unescaped, as the first path segment.
 */
package com.zaltelor.mobile.core.utils

import javax.inject.Inject

class VzaarUrls @Inject constructor() {
    fun getVideoUrl(vzaarId: String) = String.format("https://view.vzaar.com/%s/video", vzaarId)
    fun getImageUrl(vzaarId: String) = String.format("https://view.vzaar.com/%s/image", vzaarId)
}
