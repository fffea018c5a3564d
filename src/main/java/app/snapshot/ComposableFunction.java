/*
 * Marker interface that lets one object serve as a Kotlin function of two to six arguments, with
 * no members of its own.
 */
package app.snapshot;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

import kotlin.Function;
import kotlin.jvm.functions.Function3;

public interface ComposableFunction extends Function2, Function3, Function4, Function5, Function6, Function {
}
