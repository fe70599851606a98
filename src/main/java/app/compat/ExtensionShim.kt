/*
 * Declares a class that adds nothing to what BaseExtension provides.
 */
package app.compat

import app.base.BaseExtension

class ExtensionShim : BaseExtension()
