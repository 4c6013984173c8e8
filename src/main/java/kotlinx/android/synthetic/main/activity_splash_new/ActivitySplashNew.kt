package kotlinx.android.synthetic.main.activity_splash_new

import android.app.Activity
import com.airbnb.lottie.LottieAnimationView
import com.egatee.store.R

/** The views of layout activity_splash_new that the code reaches by id. */
val Activity.animationView: LottieAnimationView
    get() = findViewById(R.id.animationView)
