// Stands in for lifecycle's ViewModelProvider under its shrunk name j.o.g0 (its factory types).
package j.o;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** ViewModelProvider under its shrunk name: the factory types, handing on to a real factory. */
public class g0 {

    /** ViewModelProvider.Factory. */
    public interface b {
        /** Factory.create. */
        <T extends ViewModel> T a(Class<T> modelClass);
    }

    /** ViewModelProvider.OnRequeryFactory. */
    public static class e {
        /** OnRequeryFactory.onRequery, called for a model found again in the store. */
        public void a(ViewModel viewModel) {
        }
    }

    /** ViewModelProvider.KeyedFactory. */
    public abstract static class c extends e implements b {
        /** KeyedFactory.create with the store key. */
        public abstract <T extends ViewModel> T a(String key, Class<T> modelClass);
    }

    /** A real factory under the shrunk names: keyed when the real one is a KeyedFactory. */
    public static b a(final ViewModelProvider.Factory factory) {
        final Method keyedCreate;
        final Method onRequery;
        try {
            Class<?> keyed = Class.forName("androidx.lifecycle.ViewModelProvider$KeyedFactory");
            if (!keyed.isInstance(factory)) {
                return new b() {
                    @Override
                    public <T extends ViewModel> T a(Class<T> modelClass) {
                        return factory.create(modelClass);
                    }
                };
            }
            keyedCreate = keyed.getDeclaredMethod("create", String.class, Class.class);
            keyedCreate.setAccessible(true);
            onRequery = Class.forName("androidx.lifecycle.ViewModelProvider$OnRequeryFactory")
                    .getDeclaredMethod("onRequery", ViewModel.class);
            onRequery.setAccessible(true);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        return new c() {
            @Override
            public <T extends ViewModel> T a(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T a(String key, Class<T> modelClass) {
                return modelClass.cast(invoke(keyedCreate, key, modelClass));
            }

            @Override
            public void a(ViewModel viewModel) {
                invoke(onRequery, viewModel);
            }

            private Object invoke(Method method, Object... args) {
                try {
                    return method.invoke(factory, args);
                } catch (InvocationTargetException ex) {
                    Throwable cause = ex.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        };
    }
}
