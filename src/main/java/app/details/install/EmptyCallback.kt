package app.details.install

object EmptyCallback: b.c.b_2 {
    /**
     * No-op callback; nothing reacts to this event.
     */
    override fun a() {
    }
}
