package app.refresh

class SetWindowCoroutine(private val owner: SettingsViewModel, private val index: Int) {
    suspend operator fun invoke() {
        // The index goes into an IndexAction with 0 as its second argument.
        this.owner.store.update(IndexAction(this.index, 0))
        return Unit
    }
}
