package screens

import id.ActionButtonListener

/** A settings screen: the fragments' listener contract under another name, so the app injects it as it injects the others. */
interface Screen : ActionButtonListener
