package screens

/** Marks a fragment that is one screen of the app (the settings screens implement it). */
interface Screen
