/*
 * Empty subclass of SharedFileProvider; all behaviour comes from the parent class.
 */
package com.example.ai_companion;

import provider.SharedFileProvider;

public final class PalmondFileProvider extends SharedFileProvider {
    public PalmondFileProvider() {
    }
}
