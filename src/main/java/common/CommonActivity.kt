package common

import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Root of the app's activities. Fragments of an activity are injected through [androidInjector]; an
 * activity that holds its own injector overrides it, the others use the application's.
 */
abstract class CommonActivity : AppCompatActivity(), HasAndroidInjector {
    override fun androidInjector(): AndroidInjector<Any> =
        (application as HasAndroidInjector).androidInjector()
}
