// Stands in for kotlin.reflect.KClass under the shrunk package o.y (wraps the real KClass).
package o.y;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

/**
 * The real KClass of a Java class, also typed as the shrunk KDeclarationContainer so that it can be
 * the owner of the app's callable references. Everything is handed on to the wrapped KClass.
 */
public final class KClass<T> implements kotlin.reflect.KClass<T>, KDeclarationContainer, ClassBasedDeclarationContainer {
    private final kotlin.reflect.KClass<T> kClass;

    public KClass(kotlin.reflect.KClass<T> kClass) {
        this.kClass = kClass;
    }

    @Override
    public Class<?> getJClass() {
        return ((ClassBasedDeclarationContainer) kClass).getJClass();
    }

    @Override
    public java.lang.String getSimpleName() {
        return kClass.getSimpleName();
    }

    @Override
    public java.lang.String getQualifiedName() {
        return kClass.getQualifiedName();
    }

    @Override
    public java.util.Collection<kotlin.reflect.KCallable<?>> getMembers() {
        return kClass.getMembers();
    }

    @Override
    public java.util.Collection<kotlin.reflect.KFunction<T>> getConstructors() {
        return kClass.getConstructors();
    }

    @Override
    public java.util.Collection<kotlin.reflect.KClass<?>> getNestedClasses() {
        return kClass.getNestedClasses();
    }

    @Override
    public T getObjectInstance() {
        return kClass.getObjectInstance();
    }

    @Override
    public boolean isInstance(Object value) {
        return kClass.isInstance(value);
    }

    @Override
    public java.util.List<kotlin.reflect.KTypeParameter> getTypeParameters() {
        return kClass.getTypeParameters();
    }

    @Override
    public java.util.List<kotlin.reflect.KType> getSupertypes() {
        return kClass.getSupertypes();
    }

    @Override
    public java.util.List<kotlin.reflect.KClass<? extends T>> getSealedSubclasses() {
        return kClass.getSealedSubclasses();
    }

    @Override
    public kotlin.reflect.KVisibility getVisibility() {
        return kClass.getVisibility();
    }

    @Override
    public boolean isFinal() {
        return kClass.isFinal();
    }

    @Override
    public boolean isOpen() {
        return kClass.isOpen();
    }

    @Override
    public boolean isAbstract() {
        return kClass.isAbstract();
    }

    @Override
    public boolean isSealed() {
        return kClass.isSealed();
    }

    @Override
    public boolean isData() {
        return kClass.isData();
    }

    @Override
    public boolean isInner() {
        return kClass.isInner();
    }

    @Override
    public boolean isCompanion() {
        return kClass.isCompanion();
    }

    @Override
    public boolean isFun() {
        return kClass.isFun();
    }

    @Override
    public boolean isValue() {
        return kClass.isValue();
    }

    @Override
    public java.util.List<java.lang.annotation.Annotation> getAnnotations() {
        return kClass.getAnnotations();
    }

    @Override
    public boolean equals(Object other) {
        return kClass.equals(other instanceof KClass ? ((KClass<?>) other).kClass : other);
    }

    @Override
    public int hashCode() {
        return kClass.hashCode();
    }

    @Override
    public String toString() {
        return kClass.toString();
    }
}
