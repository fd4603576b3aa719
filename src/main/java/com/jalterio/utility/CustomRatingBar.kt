/*
 * Draws a horizontal row of star images and lets a tap set the rating. The star count and both
 * drawables are read from the XML attributes once, in the constructor. updateStars builds one
 * ImageView per star on its first call and only swaps their drawables after that. Each star's tag
 * holds its 1-based position, which a click copies into rating. The rating survives state restore
 * through PaintSavedState, and an announcement is sent only while touch exploration is on.
 */
package com.jalterio.utility

import com.jalterio.R
import androidx.core.content.res.ResourcesCompat
import paint.view.PaintSavedState
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.LinearLayout

class CustomRatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(
   context, attrs, 0
), View.OnClickListener {
   val emptyDrawable: Drawable?
   val filledDrawable: Drawable?
   val maxRating: Int
   /**
    * Starts at 0, which leaves every star empty.
    */
   var rating: Int = 0

   init {
      // The star count defaults to 5; missing drawables fall back to built-in stars.
      val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar, 0, 0)
      try {
         this.maxRating = attributes.getInt(R.styleable.CustomRatingBar_ratingStarCount, 5)
         var drawable = attributes.getDrawable(R.styleable.CustomRatingBar_ratingFilledStar)
         if (drawable == null) {
            drawable = ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_rated_star, null)
         }
         this.filledDrawable = drawable
         drawable = attributes.getDrawable(R.styleable.CustomRatingBar_ratingUnfilledStar)
         if (drawable == null) {
            drawable = ResourcesCompat.getDrawable(this.getResources(), R.drawable.gray_star, null)
         }

         this.emptyDrawable = drawable
      } finally {
         attributes.recycle()
      }

      // Lets the framework call onSaveInstanceState and onRestoreInstanceState for this view; a
      // view also needs an id for its state to be saved.
      this.setSaveEnabled(true)
   }

   override fun onFinishInflate() {
      super.onFinishInflate()
      this.updateStars()
   }

   override fun onRestoreInstanceState(state: Parcelable) {
      // Any state that is not a PaintSavedState throws ClassCastException here.
      val savedState = state as PaintSavedState
      super.onRestoreInstanceState(savedState.getSuperState())
      this.rating = savedState.savedValue
      this.updateStars()
   }

   override fun onSaveInstanceState(): Parcelable {
      val parcelable = super.onSaveInstanceState()
      val savedState: PaintSavedState = PaintSavedState(parcelable)
      savedState.savedValue = this.rating
      return savedState
   }

   override fun sendAccessibilityEvent(eventType: Int) {
      // With touch exploration off, the event is dropped, the default one included; otherwise the
      // default event is sent, followed by an announcement built from the rating_bar string with
      // rating and maxRating.
      val accessibilityManager: AccessibilityManager =
         this.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
      if (!accessibilityManager.isTouchExplorationEnabled()) {
         return
      } else {
         super.sendAccessibilityEvent(eventType)
         val event = AccessibilityEvent.obtain(eventType)
         event.getText().add(this.getContext().getResources()
            .getString(R.string.rating_bar, rating, maxRating))
         event.setEnabled(true)
         (this.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).sendAccessibilityEvent(
            event)
      }
   }

   /**
    * The first call only creates maxRating children, all empty, whatever the rating is. Later
    * calls fill each star whose 1-based position is at most rating, e.g. with 5 stars and a rating
    * of 3, stars 1 to 3 are filled and 4 and 5 are empty.
    */
   fun updateStars() {
      val emptyStar = this.emptyDrawable
      var i = 0
      if (this.getChildCount() == 0) {
         while (i < this.maxRating) {
            val view = ImageView(this.getContext())
            view.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The boxed position stored here is what onClick casts back to Int.
            view.setTag(Integer.valueOf(i + 1))
            view.setContentDescription(this.getContext()
               .getString(R.string.star_content_description, i + 1))
            view.setImageDrawable(emptyStar)
            view.setOnClickListener(this)
            view.setPadding(0, 0, 0, 0)
            this.addView(view)
            ++i
         }
      } else {
         while (i < this.maxRating) {
            val view = this.getChildAt(i) as ImageView
            if (i + 1 <= rating) {
               view.setImageDrawable(this.filledDrawable)
            } else {
               view.setImageDrawable(emptyStar)
            }

            ++i
         }
      }
   }

   override fun onClick(v: View) {
      // Tapping the third star sets the rating to 3, and a later tap on a lower star lowers it.
      this.rating = v.getTag() as Int
      this.updateStars()
      this.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
   }

}
