// Stands in for appcompat's AppCompatActivity under its shrunk name j.b.k.l_2.
package j.b.k

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import j.o.e0
import j.o.g0
import j.o.h0
import j.o.j_2
import j.o.q_2

/** AppCompatActivity under its shrunk name, with the shrunk members its subclass calls. */
open class l_2 : AppCompatActivity() {

    /** getLifecycle(), as the registry whose state is read. */
    fun a(): j_2 = q_2(lifecycle)

    /** getViewModelStore(). */
    fun e(): h0 = h0(viewModelStore)

    /** getDefaultViewModelProviderFactory(). */
    fun f(): g0.b = g0.a(defaultViewModelProviderFactory)

    /** getSupportFragmentManager(). */
    fun h(): FragmentManager = supportFragmentManager

    /** ViewModel.onCleared(), which the store calls on a model that a new one displaces. */
    protected fun e0.b() {
        val onCleared = ViewModel::class.java.getDeclaredMethod("onCleared")
        onCleared.isAccessible = true
        onCleared.invoke(this)
    }
}
