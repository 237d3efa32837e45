# Part of the device stand-in, sourced by stubs/bin's mkdir, rmdir, chmod and chown: the device's own folder
# /data/local (FEN_Settings makes /data/local/bin there, mode 775, owner system.shell, on each opening) is kept
# in the stand-in's state folder, $ANDROID_STANDIN_STATE (default /tmp/android-standin), so these commands
# never write in this machine's /data. Rewrites the arguments ("$@") and sets $device_state for the
# error wording, which names the device's path again.
device_state="${ANDROID_STANDIN_STATE:-/tmp/android-standin}"
n=$#
for a do
  case "$a" in
    /data/local|/data/local/*) /bin/mkdir -p "$device_state/data/local"; a="$device_state$a" ;;
  esac
  set -- "$@" "$a"
done
shift "$n"
