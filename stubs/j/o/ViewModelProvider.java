// Stands in for lifecycle's ViewModelProvider under the shrunk package j.o (its factory types, wrapping real ones).
package j.o;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** ViewModelProvider under the shrunk package: the factory types, handing on to a real factory. */
public class ViewModelProvider {

    /** ViewModelProvider.Factory. */
    public interface Factory {
        /** Factory.create. */
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    /** ViewModelProvider.OnRequeryFactory. */
    public static class OnRequeryFactory {
        /** OnRequeryFactory.onRequery, called for a model found again in the store. */
        public void onRequery(ViewModel viewModel) {
        }
    }

    /** ViewModelProvider.KeyedFactory. */
    public abstract static class KeyedFactory extends OnRequeryFactory implements Factory {
        /** KeyedFactory.create with the store key. */
        public abstract <T extends ViewModel> T create(String key, Class<T> modelClass);
    }

    /** Wraps a real factory: as a KeyedFactory when the real one is keyed. */
    public static Factory of(final androidx.lifecycle.ViewModelProvider.Factory factory) {
        final Method keyedCreate;
        final Method onRequery;
        try {
            Class<?> keyed = Class.forName("androidx.lifecycle.ViewModelProvider$KeyedFactory");
            if (!keyed.isInstance(factory)) {
                return new Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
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
        return new KeyedFactory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(String key, Class<T> modelClass) {
                return modelClass.cast(invoke(keyedCreate, key, modelClass));
            }

            @Override
            public void onRequery(ViewModel viewModel) {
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
