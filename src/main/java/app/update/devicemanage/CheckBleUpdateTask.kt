/*
 * Asks UpdateManager for an update check and routes the callback toward the given view model.
 */
package app.update.devicemanage

import app.support.UpdateManager

internal fun checkBleUpdate(viewModel: DeviceManageViewModel) {
    UpdateManager.instance.checkUpdate(DeviceManageCallback(FetchUpdateInfoCoroutine(viewModel, null)) )
}
