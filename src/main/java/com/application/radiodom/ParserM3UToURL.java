/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.application.radiodom;

public class ParserM3UToURL {
}
