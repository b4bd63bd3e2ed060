/*
 * Binding adapters that load images with Glide and turn layout-change animation on or off for view
 * groups. Image URLs pass through a Koin-injected interactor that removes a token before Glide
 * loads them.
 */
package com.alsavia.ui.common.bindingadapter

import android.animation.LayoutTransition
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quanelor.interactor.util.RemoveTokenFromImageUrlInteractor
import com.alsavia.R

import org.koin.java.KoinJavaComponent

@BindingAdapter("loadImage", requireAll = false)
fun loadImage(imageView: ImageView, url: String) {
    // Injected on each call and used once to strip the token from the URL before it reaches Glide.
    val removeTokenFromImageUrlInteractor: RemoveTokenFromImageUrlInteractor by KoinJavaComponent.inject(
        RemoveTokenFromImageUrlInteractor::class.java
    )
    Glide.with(imageView.context)
        .load(removeTokenFromImageUrlInteractor.execute(url))
        .apply(
            RequestOptions().apply {
                placeholder(
                    CircularProgressDrawable(imageView.context).apply {
                        setBackgroundColor(R.color.on_primary_color)
                        strokeWidth = 10f
                        centerRadius = 50f
                        setBackgroundColor(android.R.color.transparent)
                        // The spinner has to be started here, or the placeholder stays still while
                        // the image loads.
                        start()
                    }
                )
                error(R.drawable.ic_error)
            }
        )
        .thumbnail(0.1f)
        .into(imageView)
}

@BindingAdapter("animateLayoutChanges")
fun setLayoutTransition(view: ViewGroup, hasTransition: Boolean){
    view.layoutTransition = if(hasTransition){
        LayoutTransition().apply {
            // CHANGING is off by default in LayoutTransition; enabling it also animates views
            // whose bounds change without a child being added or removed.
            enableTransitionType(LayoutTransition.CHANGING)
        }
    } else {
        // False clears any transition, so layout changes happen instantly.
        null
    }
}
