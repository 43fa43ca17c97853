// Stands in for appcompat's AppCompatActivity under the shrunk package j.b.k (the real one with its internals).
package j.b.k

import androidx.lifecycle.ViewModel
import j.o.ViewModelProvider
import j.o.ViewModelStore

/** AppCompatActivity under the shrunk package, with the wrapped members its subclass calls. */
open class AppCompatActivity : androidx.appcompat.app.AppCompatActivity() {

    /** getViewModelStore(), wrapped (the real getter keeps its name and return type). */
    fun viewModelStore(): ViewModelStore = ViewModelStore(getViewModelStore())

    /** getDefaultViewModelProviderFactory(), wrapped (the real getter keeps its name and return type). */
    fun defaultViewModelProviderFactory(): ViewModelProvider.Factory = ViewModelProvider.of(getDefaultViewModelProviderFactory())

    /** ViewModel.onCleared(), which the store calls on a model that a new one displaces. */
    protected fun ViewModel.onCleared() {
        val onCleared = ViewModel::class.java.getDeclaredMethod("onCleared")
        onCleared.isAccessible = true
        onCleared.invoke(this)
    }
}
