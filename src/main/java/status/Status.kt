package status

/** Where a place's opening hours stand at one moment (schedule.* are the cases). */
interface Status {
    companion object
}
