// Stands in for Anko's classParser (org.jetbrains.anko.db.ClassParserKt).
package org.jetbrains.anko.db

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import s.a.a.a0.h_2

/**
 * A row parser that builds [clazz] objects through the public constructor whose parameters match
 * the row's columns in number; column values are converted to the parameter types (Long to
 * Int/Short/Byte/Boolean, Double to Float, one-character String to Char).
 */
fun <T : Any> classParser(clazz: Class<T>): h_2<T> {
    val constructors = clazz.declaredConstructors.filter {
        !it.isVarArgs && Modifier.isPublic(it.modifiers) && it.parameterTypes.isNotEmpty()
    }
    if (constructors.isEmpty()) {
        throw IllegalStateException("Can't initialize object parser for ${clazz.canonicalName}, no acceptable constructors found")
    }
    return object : h_2<T> {
        override fun a(columns: Array<Any?>): T {
            val constructor = constructors.firstOrNull { it.parameterTypes.size == columns.size }
                ?: throw IllegalArgumentException("Class parser for ${clazz.canonicalName} has no constructor for ${columns.size} columns")
            val types = constructor.parameterTypes
            val args = Array(columns.size) { index ->
                val value = columns[index]
                if (types[index].isInstance(value)) value else castValue(value, types[index])
            }
            @Suppress("UNCHECKED_CAST")
            return (constructor as Constructor<T>).newInstance(*args)
        }
    }
}

private fun castValue(value: Any?, type: Class<*>): Any? {
    if (value == null && type.isPrimitive) {
        throw IllegalArgumentException("null can't be converted to the value of primitive type ${type.canonicalName}")
    }
    if (value == null || type == Any::class.java) return value
    if (type.isPrimitive && boxed(type) == value::class.javaObjectType) return value
    if (value is Double && (type == java.lang.Float.TYPE || type == java.lang.Float::class.java)) {
        return value.toFloat()
    }
    if (value is Long) {
        when (type) {
            java.lang.Integer.TYPE, java.lang.Integer::class.java -> return value.toInt()
            java.lang.Short.TYPE, java.lang.Short::class.java -> return value.toShort()
            java.lang.Byte.TYPE, java.lang.Byte::class.java -> return value.toByte()
            java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> return value != 0L
            java.lang.Character.TYPE, java.lang.Character::class.java -> return value.toInt().toChar()
        }
    }
    if (value is String && value.length == 1 && (type == java.lang.Character.TYPE || type == java.lang.Character::class.java)) {
        return value[0]
    }
    throw IllegalArgumentException("Value $value of type ${value::class.java} can't be cast to ${type.canonicalName}")
}

private fun boxed(type: Class<*>): Class<*> = when (type) {
    java.lang.Integer.TYPE -> java.lang.Integer::class.java
    java.lang.Long.TYPE -> java.lang.Long::class.java
    java.lang.Short.TYPE -> java.lang.Short::class.java
    java.lang.Byte.TYPE -> java.lang.Byte::class.java
    java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
    java.lang.Character.TYPE -> java.lang.Character::class.java
    java.lang.Float.TYPE -> java.lang.Float::class.java
    java.lang.Double.TYPE -> java.lang.Double::class.java
    else -> type
}
