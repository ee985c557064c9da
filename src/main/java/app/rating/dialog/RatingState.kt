/*
 * Process-wide rating state shared by the star listeners and the store listener.
 */
package app.rating.dialog

object RatingState {
    var rating: Int = 0
    var completedInstalls: Int = 0
}
