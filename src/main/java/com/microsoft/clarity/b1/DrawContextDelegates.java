/*
 * Answers DrawContext queries with fixed values instead of reading the context: the library's
 * default density and a left-to-right direction, and nothing passed to a setter ever changes what
 * the getters report.
 */
package com.microsoft.clarity.b1;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawContextKt;
import androidx.compose.ui.graphics.drawscope.EmptyCanvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class DrawContextDelegates {
    public static Canvas getCanvas(DrawContext context) {
        // A fresh EmptyCanvas is allocated on every call, so two calls never return the same
        // object.
        return new EmptyCanvas();
    }

    public static Density getDensity(DrawContext context) {
        return DrawContextKt.getDefaultDensity();
    }

    public static LayoutDirection getLayoutDirection(DrawContext context) {
        return LayoutDirection.Ltr;
    }

    // The setters ignore their arguments.
    public static void setCanvas(DrawContext context, Canvas canvas) {}

    public static void setDensity(DrawContext context, Density density) {}

    public static void setLayoutDirection(DrawContext context, LayoutDirection direction) {}
}
