/*
 * Subclasses androidx FileProvider with an empty body, so all its behaviour is inherited
 * unchanged.
 */
package com.brineno.doo;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
