/*
 * Couples a Generator with a Record; equality is by identity, not fields.
 */
package com.dorronor.models

class GeneratorComplete(var generator: Generator, var record: Record)
