// Stand-in for a hidden platform interface that Fresco 0.8.1 needs and Android SDK 35 lacks.
package com.android.internal.util; public interface Predicate<T> { boolean apply(T t); }
