/*
 * Reuses the activity's single Toast, setting its text and duration before showing it, so a new
 * message replaces the current one instead of queuing.
 */
package lanvizo.photoeditorforinstapic;

class ToastRunnable implements Runnable {
	final BaseActivity parent;
	final String text;
	final int duration;

	ToastRunnable(BaseActivity parent, String text, int duration) {
		this.parent = parent;
		this.text = text;
		this.duration = duration;
	}

	@Override
	public void run() {
		this.parent.toast.setText(this.text);
		this.parent.toast.setDuration(this.duration);
		this.parent.toast.show();
	}
}
