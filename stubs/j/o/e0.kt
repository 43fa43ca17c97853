// Stands in for lifecycle's ViewModel under its shrunk name j.o.e0.
package j.o

/** androidx.lifecycle.ViewModel under its shrunk name. */
typealias e0 = androidx.lifecycle.ViewModel
