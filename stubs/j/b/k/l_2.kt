// Stands in for appcompat's AppCompatActivity under its shrunk name j.b.k.l_2.
package j.b.k

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import j.o.ViewModelProvider
import j.o.ViewModelStore

/** AppCompatActivity under its shrunk name, with the shrunk members its subclass calls. */
open class l_2 : AppCompatActivity() {

    /** getViewModelStore(). */
    fun e(): ViewModelStore = ViewModelStore(viewModelStore)

    /** getDefaultViewModelProviderFactory(). */
    fun f(): ViewModelProvider.Factory = ViewModelProvider.of(defaultViewModelProviderFactory)

    /** ViewModel.onCleared(), which the store calls on a model that a new one displaces. */
    protected fun ViewModel.b() {
        val onCleared = ViewModel::class.java.getDeclaredMethod("onCleared")
        onCleared.isAccessible = true
        onCleared.invoke(this)
    }
}
