/*
 * Exposes one builder getter for each of five subcomponents: shared, crop, picker, upload and
 * preview.
 */
package di.components;

import di.subcomponents.CropComponent;
import di.subcomponents.PickerComponent;
import di.subcomponents.PreviewComponent;
import di.subcomponents.SharedComponent;
import di.subcomponents.UploadComponent;

public interface FeatureComponent {
    SharedComponent.SharedBuilder getSharedBuilder();

    CropComponent.CropBuilder getCropBuilder();

    PickerComponent.PickerBuilder getPickerBuilder2();
    UploadComponent.UploadBuilder getUploadBuilder2();
    PreviewComponent.ModuleComponentBuilder getPreviewBuilder2();
}
