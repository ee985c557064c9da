package app.details.install

/**
 * Pause events need no handling; this fills the required slot.
 */
object EmptyPauseListener: b.c.d {
    override fun onPause() {
    }
}
