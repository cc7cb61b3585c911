package com.zaltelor.mobile.core.utils

class VzaarUrls {
    fun getVideoUrl(vzaarId: String) = String.format("https://view.vzaar.com/%s/video", vzaarId)
    fun getImageUrl(vzaarId: String) = String.format("https://view.vzaar.com/%s/image", vzaarId)
}
